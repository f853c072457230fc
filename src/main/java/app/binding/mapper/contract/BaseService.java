package app.binding.mapper.contract;

public interface BaseService {
}
